package com.norvonor.runtime.repository

/**
 * Declares no members, so any class can implement it without adding code.
 */
interface QYDataSource {

}
