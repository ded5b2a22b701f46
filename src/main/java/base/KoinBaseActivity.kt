/*
 * Makes KoinBaseActivity another name for AppCompatActivity, so subclasses extend
 * AppCompatActivity.
 */
package base

typealias KoinBaseActivity = androidx.appcompat.app.AppCompatActivity
