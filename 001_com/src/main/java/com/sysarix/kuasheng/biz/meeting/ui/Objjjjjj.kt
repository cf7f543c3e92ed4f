/*
 * Declares Objjjjjj, an empty class with no members or behaviour.
 */
package com.sysarix.kuasheng.biz.meeting.ui

class Objjjjjj
