/*
 * Declares an empty singleton object that has no members to call.
 */
package com.zenlevio.human_physiology_2.utils

object NetworkUtil {


}
