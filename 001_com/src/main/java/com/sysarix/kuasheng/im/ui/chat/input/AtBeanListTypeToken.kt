/*
 * Gives Gson the full generic type List<AtBean>, so a JSON list is read back with AtBean elements.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import com.google.gson.reflect.TypeToken

class AtBeanListTypeToken : TypeToken<List<AtBean>>()
