/*
 * Standalone main that prints a lambda's result and then the result of method, which applies body
 * to args.
 */
package com.sellalix.zhaobiao.utils

fun <T> method(args: String, body: (String) -> T): T = body(args)

fun main() {
    val add = { name: String -> name.toString().toString() }
    val s = { add("ss") }.invoke()
    println(s)

    val s1 = method("aa") {
       "${it.length}第一行代码"
    }

    print(s1)
}
