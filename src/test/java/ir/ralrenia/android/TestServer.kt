package ir.ralrenia.android

import ir.ralrenia.stubs.server.StubServer

/** Starts the server stand-in once per test JVM and points the app's base-URL setting at it. */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start().also { System.setProperty("ralrenia.api.base.url", it.baseUrl()) }
    }

    fun start(): StubServer = server
}
