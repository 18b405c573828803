/*
 * Turns a Retrofit response body into the requested type with fastjson, decrypting it first when
 * it does not parse as a ResponseBean. ApiEntity targets are parsed as they are. ResponseBean
 * targets must carry code 200. Other targets are parsed only after a success code is seen.
 * Failures surface as RequestErrorException carrying the bean, which may be null.
 */
package com.t3.lib.network.converter;

import com.alibaba.fastjson.JSON;
import com.t3.lib.network.ApiEntity;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.network.ResponseBean;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.RsaUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final int SUCCESS_CODE = 200;
    private final Type type;

    FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body, so it can be consumed only once. Everything below works
        // on this copy.
        String body = value.string();
        LogExtHelper.logResponse(getClass().getSimpleName(), body);

        //ApiEntity 不经解密直接解析
        if (type == ApiEntity.class) {
            return JSON.parseObject(body, type);
        }

        if (type == ResponseBean.class) {
            ResponseBean bean = JSON.parseObject(body, type);
            if (bean == null || bean.getCode() != SUCCESS_CODE) {
                throw new RequestErrorException(bean);
            }
            return (T) bean;
        }

        //优先解析成功的内容
        ResponseBean bean = null;
        try {
            bean = JSON.parseObject(body, new FastJsonResponseBodyConverterStringBeanType(this));
        } catch (Exception e) {
            // A body that does not parse as a ResponseBean, such as a quoted string, has its
            // double quotes stripped before the error check and decryption below.
            body = body.replace("\"", "");
        }
        if (bean == null) {
            //解析bean=null，验证下是不是服务端返回的error
            if ("error".equals(body)) {
                // A plain error body yields null instead of an exception.
                return null;
            }
            String data = null;
            try {
                //服务端返回的body直接解密
                data = RsaUtil.decrypt(RsaUtil.decode(body), "RSA_PRIVATE_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data == null) {
                return null;
            }
            //未合成自定义对象时bean == null,再次转换,若解析错误则保持提示数据错误
            bean = JSON.parseObject(data, ResponseBean.class);
            if (bean != null && bean.getCode() == SUCCESS_CODE) {
                try {
                    return JSON.parseObject(data, type);
                } catch (Exception e) {
                    bean.setMsg("数据错误");
                }
            }
        }
        if (bean != null && bean.getCode() == SUCCESS_CODE) {
            try {
                return JSON.parseObject(body, type);
            } catch (Exception e) {
                bean.setMsg("数据错误");
            }
        }
        // Reached when no success code was found or parsing the target type failed. A null bean
        // means nothing usable was parsed.
        throw new RequestErrorException(bean);
    }
}
