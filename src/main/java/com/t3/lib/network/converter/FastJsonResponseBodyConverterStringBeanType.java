/*
 * Captures the generic type ResponseBean<String> through TypeReference so fastjson can parse the
 * envelope with that type argument; the converter is only stored.
 */
package com.t3.lib.network.converter;

import com.alibaba.fastjson.TypeReference;
import com.t3.lib.network.ResponseBean;

class FastJsonResponseBodyConverterStringBeanType extends TypeReference<ResponseBean<String>> {
    final FastJsonResponseBodyConverter converter;

    FastJsonResponseBodyConverterStringBeanType(FastJsonResponseBodyConverter converter) {
        super();
        this.converter = converter;
    }
}
