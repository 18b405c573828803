package com.t3.lib.network.converter;

import com.alibaba.fastjson.TypeReference;
import com.t3.lib.network.ResponseBean;

/**
 * Captures ResponseBean<String> as a generic type so fastjson keeps the String type argument at
 * runtime.
 */
class FastJsonResponseBodyConverter$1 extends TypeReference<ResponseBean<String>> {
    final FastJsonResponseBodyConverter converter;

    FastJsonResponseBodyConverter$1(FastJsonResponseBodyConverter converter) {
        super();
        this.converter = converter;
    }
}
