/*
 * Declares one top-level constant, compiled into the class named by JvmName.
 */
@file:JvmName("SubscriptionRepositoryKt")

package ir.ralrenia.android.data.preferences

const val CHECK_LIMITATION = 10
