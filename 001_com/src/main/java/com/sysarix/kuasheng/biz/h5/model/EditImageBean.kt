/*
 * Data holder pairing an image file's name with its path.
 */
package com.sysarix.kuasheng.biz.h5.model

data class EditImageBean (var fileName : String,var filePath : String)
