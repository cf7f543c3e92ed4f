package com.sysarix.kuasheng.biz.selectcontacts.helper
