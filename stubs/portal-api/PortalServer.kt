// Stand-in for the lab's portal API server, which can't be had here. It serves every endpoint
// that the app's ApiService declares from its own data file (portal-data.json): the doctors with
// their passwords, their patient requests, the requisitions with their parts, previous results and
// attachments. Runs by itself (`PortalServer <port>`) or in-process for tests.
package portal

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

class PortalServer(port: Int = 0) {

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter<Any>(Any::class.java)
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    @Suppress("UNCHECKED_CAST")
    private val data = whole(json.fromJson(
        PortalServer::class.java.getResourceAsStream("/portal-data.json")!!.reader().readText()
    )) as Map<String, Any?>

    // JSON numbers come in as doubles; whole ones are kept as longs so that they go out as 7, not 7.0
    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map { whole(it) }
        else -> value
    }

    /** Mails sent through QueuePDFGeneration: address, requisition and department ids. */
    val mails = mutableListOf<Map<String, Any?>>()

    /** Each username's registered device tokens. */
    val tokens = mutableMapOf<String, MutableSet<String>>()

    /** Each requisition's PDFs queued through QueuePDFGeneration, oldest first. */
    val queuedPdfs = mutableMapOf<Int, MutableList<Map<String, Any?>>>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/api/") { exchange -> exchange.use { handle(it) } }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private class Reply(val status: Int, val body: Any?)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: Exception) {
            Reply(400, e.message ?: e.toString())
        }
        val bytes = json.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @Suppress("UNCHECKED_CAST")
    private fun user(exchange: HttpExchange): Map<String, Any?>? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        if (!header.startsWith("userpassappdr ")) return null
        val pair = runCatching { String(Base64.getDecoder().decode(header.removePrefix("userpassappdr ")), Charsets.ISO_8859_1) }
            .getOrNull() ?: return null
        return (data["users"] as List<Map<String, Any?>>).firstOrNull { "${it["Username"]}:${it["Password"]}" == pair }
    }

    @Suppress("UNCHECKED_CAST")
    private fun route(exchange: HttpExchange): Reply {
        val user = user(exchange) ?: return Reply(401, "Authorization has been denied for this request.")
        val doctor = user["Doctor"] as Map<String, Any?>
        val path = exchange.requestURI.rawPath.removePrefix("/api/").trimEnd('/').split('/')
        val endpoint = path.take(2).joinToString("/").lowercase()
        val requisitions = data["requisitions"] as Map<String, Map<String, Any?>>
        fun part(name: String): Reply = requisitions[path[2]]?.get(name)?.let { Reply(200, it) } ?: Reply(404, "No requisition ${path[2]}")

        return when (endpoint) {
            "userdoctor/getuserinfo" -> Reply(200, doctor)
            "signoutdoctorinquiries/getrangequick" -> {
                val from = path[2].toInt()
                val to = path[3].toInt()
                val keyword = URLDecoder.decode(path[4], "UTF-8").takeUnless { it == "null" }.orEmpty().lowercase()
                val matches = (data["patientRequests"] as List<Map<String, Any?>>)
                    .filter { it["Doctor_ID"] == doctor["ID"] }
                    .filter { request -> keyword.isEmpty() || listOf("Requisition_ID", "Requisition_FormNumber", "Patient_FirstName", "Patient_LastName", "Patient_SAIDNo")
                        .any { request[it]?.toString()?.lowercase()?.contains(keyword) == true } }
                Reply(200, matches.drop(from).take((to - from).coerceAtLeast(0)))
            }
            "signoutdoctorinquiries/getbyidforediting" -> part("signOut")
            "requisition/getbyidforediting" -> part("extra")
            "testingordinary/gettestingreqheader" -> part("header")
            "requisition/getallattachmentsforrequisition" -> {
                val id = path[2].toInt()
                val stored = requisitions[path[2]]?.get("attachments") as List<Any?>? ?: return Reply(404, "No requisition $id")
                // The queued PDFs come first, newest first: the app opens the first entry as its new PDF
                Reply(200, queuedPdfs[id].orEmpty().reversed() + stored)
            }
            "signoutdoctorinquiries/getpreviousresults" ->
                Reply(200, (data["previousResults"] as Map<String, Any?>)[path[2]] ?: emptyList<Any>())
            "resultprint/queuepdfgeneration" -> {
                val body = mapAdapter.fromJson(exchange.requestBody.reader().readText())!!
                val id = (body["Requisition_ID"] as Number).toInt()
                if (requisitions[id.toString()] == null) return Reply(404, "No requisition $id")
                val address = body["EMailAddress"] as String?
                val departments = (body["Department_IDs"] as List<Number>).map { it.toInt() }
                if (!address.isNullOrEmpty()) {
                    mails += mapOf("to" to address, "requisition" to id, "departments" to departments)
                } else if (departments.isNotEmpty()) {
                    // A PDF of no department has nothing to print, so none is made
                    val pdfs = queuedPdfs.getOrPut(id) { mutableListOf() }
                    pdfs += mapOf("StorageReference" to "pdf-$id-${pdfs.size + 1}", "Filename" to "Requisition_$id.pdf")
                }
                Reply(200, "Queued")
            }
            "usertoken/registertoken", "usertoken/deregistertoken" -> {
                val body = mapAdapter.fromJson(exchange.requestBody.reader().readText())!!
                val token = body["Token"] as String? ?: return Reply(400, "Token is required")
                val set = tokens.getOrPut(user["Username"] as String) { mutableSetOf() }
                if (endpoint.endsWith("/registertoken")) set += token else set -= token
                Reply(200, "OK")
            }
            else -> Reply(404, "No endpoint ${exchange.requestURI.path}")
        }
    }
}

private fun HttpExchange.use(block: (HttpExchange) -> Unit) = try {
    block(this)
} finally {
    close()
}

fun main(args: Array<String>) {
    val server = PortalServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Portal API stand-in serving at ${server.url}")
}
