package com.sysarix.kuasheng.biz.todo.viewmodel

import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity

class TodoUserEntityListType : TypeToken<ArrayList<TodoUserEntity>>()
