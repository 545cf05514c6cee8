/*
 * Reads the Authorization header of the request bound to the current thread, base64-decodes the
 * second dot-separated segment as UTF-8 and parses that JSON into an ErpTokenInfo. Every path
 * returns an object, never null.
 */
package jzt.erp.middleware.common.util;

import com.jzt.wotu.YvanUtil;

import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import jzt.erp.middleware.common.entity.ErpTokenInfo;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ErpTokenUtil {

    private static final Logger log = LoggerFactory.getLogger(ErpTokenUtil.class);

    public static ErpTokenInfo getTokenUser() {
        // With no request bound, getRequestAttributes returns null and getRequest throws; that
        // error and any decode or parse error land in the catch below.
        try {
            HttpServletRequest httpServletRequest = ((ServletRequestAttributes) RequestContextHolder
                    .getRequestAttributes()).getRequest();
            String authorization = httpServletRequest.getHeader("Authorization");
            if (StringUtils.isBlank(authorization)) {
                return new ErpTokenInfo();
            }
            // JWT: header.payload.signature, the payload carries the user info
            String[] auths = authorization.split("\\.");
            // Needs at least three segments: for "a.b.c" only "b" is decoded, so a "Bearer "
            // prefix attached to the first segment is ignored.
            if (auths.length > 2) {
                return (ErpTokenInfo) YvanUtil.jsonToObj(new String(Base64.decodeBase64(auths[1]), StandardCharsets.UTF_8), ErpTokenInfo.class);
            }
        } catch (Throwable ex) {
            log.warn("Could not read the user from the token", ex);
            return new ErpTokenInfo();
        }

        return new ErpTokenInfo();
    }
}
