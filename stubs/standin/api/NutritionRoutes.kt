package standin.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private val foodFields = listOf("calories", "protein", "carbohydrate", "fat", "metric_serving_amount", "serving_description", "number_of_units", "barcode")

internal fun nutritionRoutes(server: StandInServer) = with(server) {
    route("GET", "/api/foods") { c ->
        val search = c.require("search").trim().lowercase()
        val words = search.split(Regex("\\s+")).filter { it.isNotEmpty() }
        val foods = visibleFoods(c).filter { food ->
            val name = food.s("name")?.lowercase().orEmpty()
            words.all { name.contains(it) } || food.s("barcode") == search
        }.sortedWith(compareByDescending<JsonObject> { it.int("is_own_food") ?: 0 }.thenBy { it.s("name") })
        if (foods.isEmpty()) throw ApiError(404, "No food found")
        Reply(jsonArrayOf(foods.map { food -> food.deepCopy().apply { remove("created_by") } }))
    }

    route("POST", "/api/foods") { c ->
        val me = c.me
        val food = jsonOf("uuid" to store.newUuid(), "is_own_food" to 1, "created_by" to me.s("uuid"))
        setFood(c, food)
        food.put("food_id", food.s("uuid"))
        store.table("foods").add(food)
        Reply(food, "Food created successfully")
    }

    route("POST", "/api/foods/{id}/edit") { c ->
        val food = ownFood(c, c.p("id"))
        setFood(c, food)
        Reply(food, "Food saved successfully")
    }

    route("POST", "/api/foods/{id}/delete") { c ->
        val food = ownFood(c, c.p("id"))
        store.table("foods").remove(food)
        Reply(null, "Food deleted successfully")
    }

    route("GET", "/api/client/{uuid}/nutrition") { c ->
        val user = accessibleUser(c, c.p("uuid"))
        val start = c.arg("start")?.toLongOrNull()?.let { store.dateOf(it).toString() } ?: ""
        val end = c.arg("end")?.toLongOrNull()?.let { store.dateOf(it).toString() } ?: "9999"
        val days = store.table("nutrition_logs")
            .filter { it.s("user_uuid") == user.s("uuid") && (it.s("date") ?: "") in start..end }
            .sortedBy { it.s("date") }
        Reply(jsonArrayOf(days))
    }

    route("GET", "/api/nutrition/log") { c ->
        val user = c.arg("client_uuid")?.takeIf { it.isNotEmpty() }?.let { accessibleUser(c, it) } ?: c.me
        val date = c.require("date")
        val day = store.table("nutrition_logs").firstOrNull { it.s("user_uuid") == user.s("uuid") && it.s("date") == date }
            ?: throw ApiError(404, "No log found for this date")
        Reply(day)
    }

    route("POST", "/api/nutrition/log") { c ->
        val me = c.me
        val date = c.require("date_utc").toLongOrNull()?.let { store.dateOf(it).toString() } ?: throw ApiError(422, "The date_utc field must be a Unix timestamp")
        val rows = store.table("nutrition_logs")
        val day = rows.firstOrNull { it.s("user_uuid") == me.s("uuid") && it.s("date") == date }
            ?: jsonOf("id" to store.nextId(), "user_uuid" to me.s("uuid"), "date" to date, "created_on_utc" to store.now()).also { rows.add(it) }
        day.put("diet_plan_day", c.arg("diet_plan_day")).put("notes", c.arg("notes")).put("completed", c.arg("completed") ?: "0")
            .put("updated_on_utc", store.now())
        parseJson(c.arg("totals"))?.let { day.add("totals", macros(it.asJsonObject)) }
        val meals = JsonArray()
        var consumed = doubleArrayOf(0.0, 0.0, 0.0, 0.0)
        (parseJson(c.arg("meals"))?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).forEachIndexed { index, element ->
            val m = element.asJsonObject
            val foods = JsonArray()
            var eaten = doubleArrayOf(0.0, 0.0, 0.0, 0.0)
            m.arr("foods").map { it.asJsonObject }.forEach { f ->
                val food = store.findAny("foods", f.s("uuid"), "uuid", "food_id") ?: return@forEach
                val portion = portion(food, f.s("number_of_units")?.toDoubleOrNull())
                foods.add(portion.put("serving_order", f.s("serving_order") ?: food.s("serving_order")))
                eaten = eaten.addFood(portion)
            }
            val completed = m.s("completed") ?: "0"
            if (completed == "1") consumed = consumed.addMacros(eaten)
            meals.add(
                jsonOf(
                    "meal_number" to index, "id" to "${day.s("id")}-$index", "title" to m.s("title"), "notes" to m.s("notes"),
                    "completed" to completed, "nutrition_id" to day.s("id"), "totals" to m.obj("totals")?.let { macros(it) },
                    "consumed" to macrosOf(if (completed == "1") eaten else doubleArrayOf(0.0, 0.0, 0.0, 0.0)), "foodMeal" to foods
                )
            )
        }
        day.add("meals", meals)
        day.add("consumed", macrosOf(consumed))
        Reply(day, "Nutrition log saved")
    }
}

private fun StandInServer.visibleFoods(c: Call): List<JsonObject> {
    val me = c.me.s("uuid")
    val coach = coachOf(c)
    return store.table("foods").filter { it.s("created_by") == null || it.s("created_by") == me || it.s("created_by") == coach }
}

private fun StandInServer.ownFood(c: Call, id: String): JsonObject {
    val food = store.findAny("foods", id, "uuid", "food_id") ?: throw ApiError(404, "Food not found")
    if (food.s("created_by") != c.me.s("uuid")) throw ApiError(403, "Only your own foods can be changed")
    return food
}

private fun setFood(c: Call, food: JsonObject) {
    food.put("name", c.require("food_name"))
    foodFields.forEach { key -> c.arg(key)?.let { food.put(key, it) } }
    // what the food is measured by when it is logged
    for (key in listOf("calories", "protein", "carbohydrate", "fat", "number_of_units", "metric_serving_amount")) {
        food.put("default_$key", food.s(key))
    }
    food.put("weight", food.s("metric_serving_amount"))
    food.put("measurement_description", food.s("serving_description"))
}

/** The food with its macros scaled to the amount eaten (in the units of number_of_units). */
private fun portion(food: JsonObject, amount: Double?): JsonObject {
    val copy = food.deepCopy().apply { remove("created_by") }
    val base = food.double("default_number_of_units") ?: food.double("number_of_units") ?: return copy
    val units = amount ?: base
    val ratio = if (base > 0) units / base else 1.0
    for (key in listOf("calories", "protein", "carbohydrate", "fat")) {
        val reference = food.double("default_$key") ?: food.double(key) ?: continue
        copy.put(key, num(reference * ratio))
    }
    copy.put("number_of_units", num(units))
    return copy
}

private fun DoubleArray.addFood(food: JsonObject): DoubleArray =
    doubleArrayOf(this[0] + (food.double("calories") ?: 0.0), this[1] + (food.double("protein") ?: 0.0), this[2] + (food.double("carbohydrate") ?: 0.0), this[3] + (food.double("fat") ?: 0.0))

private fun DoubleArray.addMacros(other: DoubleArray): DoubleArray = DoubleArray(4) { this[it] + other[it] }

private fun macrosOf(m: DoubleArray): JsonObject = jsonOf("calories" to m[0], "protein" to m[1], "carbs" to m[2], "fat" to m[3])

private fun macros(o: JsonObject): JsonObject =
    jsonOf("calories" to (o.double("calories") ?: 0.0), "protein" to (o.double("protein") ?: 0.0), "carbs" to (o.double("carbs") ?: 0.0), "fat" to (o.double("fat") ?: 0.0))
