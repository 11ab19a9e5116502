/*
 * Adds awaitUntil, which hands read to the receiver's await and returns its result.
 */
package datastore

internal suspend fun <T : Any> ReadSource<T>.awaitUntil(): T = this.await { read() }
