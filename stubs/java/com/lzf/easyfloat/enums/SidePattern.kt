// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, JitPack only, not served): which side a float sticks to.
package com.lzf.easyfloat.enums

enum class SidePattern { DEFAULT, LEFT, RIGHT, TOP, BOTTOM }
