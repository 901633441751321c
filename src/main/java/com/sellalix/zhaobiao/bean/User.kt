package com.sellalix.zhaobiao.bean

//主构造函数不会包含任何的代码。初始化的代码可以放在以 init 关键字作为前缀的初始化块（initializer blocks）中：
class User public constructor(var name:String) {
    var address = ""
    /**
     * Runs after the line above, so new users start with "laddy".
     */
    init {
        address = "laddy"
    }
}
