// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, JitPack only, not served): where a float shows.
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
