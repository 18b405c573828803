package com.t3.network.common

/**
 * 请求方式; the _FORM ones send the model's fields url-encoded.
 */
enum class NetMethod {
    GET,
    POST,
    PUT,
    POST_FORM,
    PUT_FORM,
    DELETE
}
