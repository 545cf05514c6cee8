// Stand-in for the wotu framework's YvanUtil, which can't be had: only jsonToObj, handing on to Jackson.
package com.jzt.wotu;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class YvanUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static Object jsonToObj(String json, Class<?> clazz) throws IOException {
        return MAPPER.readValue(json, clazz);
    }
}
