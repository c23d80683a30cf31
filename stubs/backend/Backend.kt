// Stand-in for the app's company backend (the real server can't be had here): serves the paths of
// NetworkService (POST, form-urlencoded, JSON answers) over HTTP on this machine (127.0.0.1 only),
// with its state seeded from seed.json.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class Backend private constructor(seed: Map<String, List<Map<String, String>>>) {

    val drivers: MutableList<MutableMap<String, String>> = copy(seed["drivers"])
    val orders: MutableList<MutableMap<String, String>> = copy(seed["orders"])
    val notifications: MutableList<MutableMap<String, String>> = copy(seed["notifications"])
    val previousOrders: MutableList<MutableMap<String, String>> = copy(seed["previousOrders"])
    /** driver id -> (latitude, longitude) */
    val locations: MutableMap<String, Pair<String, String>> = LinkedHashMap()
    /** one line a request, as logged: path, flag and language header */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    private lateinit var server: HttpServer

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private class HttpError(val code: Int, message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val ex = exchange
        try {
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = parseForm(body)
            val lang = ex.requestHeaders.getFirst("lang") ?: ""
            val line = "$path flag=${form["flag"] ?: ""} lang=$lang"
            requests.add(line)
            println("backend: $line")
            var code = 200
            val answer: Any = try {
                if (ex.requestMethod != "POST") throw HttpError(405, "POST only")
                synchronized(this) { dispatch(path, form) }
            } catch (e: HttpError) {
                code = e.code
                mapOf("msg" to (e.message ?: "error"))
            }
            val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
            ex.responseHeaders.set("Content-Type", "application/json; charset=UTF-8")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    private fun dispatch(path: String, f: Map<String, String>): Any {
        val flags = mapOf(
            "/login" to "1", "/driver_status" to "8", "/update_driver_status" to "7",
            "/current_order" to "4", "/accept_reject_order" to "3", "/order_status" to "3",
            "/update_location" to "5", "/previous_orders" to "2", "/notifications" to "1",
            "/delete_notification" to "8"
        )
        val flag = flags[path] ?: throw HttpError(404, "unknown path $path")
        if (f["flag"] != flag) throw HttpError(400, "bad flag for $path")
        fun field(name: String) = f[name] ?: ""
        val ok = mapOf("msg" to "1")

        return when (path) {
            "/login" -> {
                val d = drivers.firstOrNull {
                    it["userName"] == field("userName") && it["password"] == field("password")
                } ?: return mapOf("msg" to "0")
                d["token"] = field("token")
                d["type_token"] = field("type_token")
                d
            }
            "/driver_status" -> mapOf("status" to (driver(field("id"))["status"] ?: ""))
            "/update_driver_status" -> {
                val d = driver(field("id"))
                val status = field("status")
                if (status !in setOf("0", "1", "2")) throw HttpError(400, "bad status $status")
                d["status"] = status
                ok
            }
            "/current_order" -> {
                val id = driver(field("id"))["id"]
                orders.firstOrNull { it["driverId"] == id && it["status"] != "5" } ?: mapOf("msg" to "0")
            }
            "/accept_reject_order" -> {
                val o = orders.firstOrNull {
                    it["id"] == field("orderId") && it["driverId"] == field("driverId") && field("driverId") != ""
                } ?: throw HttpError(404, "no such order for this driver")
                when (field("accept")) {
                    "1" -> o["status"] = "2"
                    "2" -> o["driverId"] = ""
                    else -> throw HttpError(400, "bad accept ${field("accept")}")
                }
                ok
            }
            "/order_status" -> {
                val o = orders.firstOrNull { it["id"] == field("id") } ?: throw HttpError(404, "no such order")
                val status = field("status")
                if (status != "3" && status != "5") throw HttpError(400, "bad status $status")
                val wasDelivered = o["status"] == "5"
                o["status"] = status
                if (status == "5" && !wasDelivered) previousOrders.add(previousOrderFrom(o))
                ok
            }
            "/update_location" -> {
                val id = driver(field("id"))["id"]!!
                locations[id] = field("latitude") to field("longitude")
                ok
            }
            "/previous_orders" -> {
                val id = driver(field("id"))["id"]
                previousOrders.filter { it["driverId"] == id }
            }
            "/notifications" -> {
                val id = driver(field("driverId"))["id"]
                notifications.filter { it["driversId"] == id }
            }
            "/delete_notification" -> {
                if (!notifications.removeIf { it["id"] == field("id") }) throw HttpError(404, "no such notification")
                ok
            }
            else -> throw HttpError(404, "unknown path $path")
        }
    }

    private fun driver(id: String): MutableMap<String, String> =
        drivers.firstOrNull { it["id"] == id && id != "" } ?: throw HttpError(404, "no such driver $id")

    private fun previousOrderFrom(o: MutableMap<String, String>): MutableMap<String, String> {
        val nextId = (previousOrders.mapNotNull { it["id"]?.toIntOrNull() }.maxOrNull() ?: 0) + 1
        fun g(k: String) = o[k] ?: ""
        return linkedMapOf(
            "id" to nextId.toString(), "orders_id" to g("id"), "driverId" to g("driverId"),
            "service_providersId" to "", "client_name" to g("client_name"), "client_number" to g("client_number"),
            "client_address" to g("regions"), "city" to "", "area" to "", "street" to "", "building_no" to "",
            "latitude" to g("latitude"), "longitude" to g("longitude"), "dates" to g("dates"), "days" to g("days"),
            "timeId" to g("timeId"), "amount" to g("amount"), "payment" to g("payment"),
            "delivery_fees" to g("delivery_fees"), "est_time" to g("est_time"), "times" to g("times"),
            "tag" to g("tag"), "status" to "5"
        )
    }

    companion object {
        private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

        private fun copy(list: List<Map<String, String>>?): MutableList<MutableMap<String, String>> =
            (list ?: emptyList()).mapTo(ArrayList()) { LinkedHashMap(it) }

        private fun parseForm(body: String): Map<String, String> =
            body.split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                val k = if (i < 0) it else it.substring(0, i)
                val v = if (i < 0) "" else it.substring(i + 1)
                URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
            }

        fun start(port: Int = 0): Backend {
            val text = Backend::class.java.getResource("/seed.json")?.readText(Charsets.UTF_8)
                ?: error("seed.json not found on the classpath")
            val type = object : TypeToken<Map<String, List<Map<String, String>>>>() {}.type
            val backend = Backend(gson.fromJson(text, type))
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            server.createContext("/") { backend.handle(it) }
            server.executor = null
            server.start()
            backend.server = server
            return backend
        }
    }
}

fun main(args: Array<String>) {
    val backend = Backend.start(args.getOrNull(0)?.toInt() ?: 8080)
    println("backend stand-in at ${backend.url}")
    Thread.currentThread().join()
}
