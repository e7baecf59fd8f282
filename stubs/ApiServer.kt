/*
 * Working replacement for the app's web API (AppConstants.API_URL), which cannot be had here: an
 * HTTP server on loopback, on a free port, that answers get_edu_chapters.php, get_edu_topics.php and
 * get_edu_detail.php from stubs/api-data.json by their query parameter, as {"products":[...]}.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object ApiServer {

    private val data = JsonParser().parse(File("stubs/api-data.json").readText()).asJsonObject

    /** The base URL of the server, started on first use. */
    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val query = (exchange.requestURI.query ?: "").split("&")
                .associate { it.substringBefore("=") to it.substringAfter("=") }
            // list, the key that selects its entries, and the key left out of the answer
            val route = when (exchange.requestURI.path.substringAfterLast("/")) {
                "get_edu_chapters.php" -> Triple("chapters", "sub_id", "sub_id")
                "get_edu_topics.php" -> Triple("topics", "unit_id", "description")
                "get_edu_detail.php" -> Triple("topics", "topic_id", "unit_id")
                else -> null
            }
            if (route == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                val (list, key, omitted) = route
                val products = JsonArray()
                data.getAsJsonArray(list).map { it.asJsonObject }
                    .filter { it.get(key).asString == query[key] }
                    .forEach { entry -> products.add(entry.deepCopy().apply { remove(omitted) }) }
                val body = JsonObject().apply { add("products", products) }.toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
        "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/"
    }
}
