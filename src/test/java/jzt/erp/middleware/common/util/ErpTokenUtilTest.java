/*
 * Checks that ErpTokenUtil.getTokenUser reads user fields from the middle, base64url-encoded JSON
 * segment of a Bearer token on the current request. It also checks that an unusable or missing
 * token still yields a user object whose fields are null.
 */
package jzt.erp.middleware.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import jzt.erp.middleware.common.entity.ErpTokenInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class ErpTokenUtilTest {

    /**
     * Binds a mock request to the current thread, which is where getTokenUser looks for it. A null
     * argument leaves the header off entirely.
     */
    private static ErpTokenInfo userFor(String authorization) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        if (authorization != null) {
            request.addHeader("Authorization", authorization);
        }
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        return ErpTokenUtil.getTokenUser();
    }

    /**
     * Token segments are URL-safe base64 without '=' padding, matching what the util must decode.
     */
    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Clears the thread-bound request so one test's header cannot leak into the next.
     */
    @AfterEach
    void unbind() {
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void readsTheUserFromTheTokenPayload() {
        String payload = "{\"client_id\":\"erp-web\",\"preferred_username\":\"zhang.san\",\"name\":\"张三\","
                + "\"roleName\":[\"buyer\",\"admin\"],\"exp\":1893456000}";
        // Builds header.payload.signature; the assertions read only fields from the payload
        // segment.
        ErpTokenInfo user = userFor("Bearer " + base64Url("{\"alg\":\"RS256\"}") + "." + base64Url(payload) + ".c2ln");

        assertEquals("erp-web", user.getClientId());
        assertEquals("zhang.san", user.getPreferredUsername());
        assertEquals("张三", user.getName());
        assertEquals(Arrays.asList("buyer", "admin"), user.getRoleName());
    }

    @Test
    void givesAnEmptyUserWithoutAUsableToken() {
        // Three failures: no header, no dot-separated segments, and a payload that is not JSON.
        // Each still returns a non-null user.
        assertNull(userFor(null).getClientId());
        assertNull(userFor("Bearer no-dots-here").getClientId());
        assertNull(userFor("Bearer a." + base64Url("not json") + ".c").getClientId());

        // With no request bound at all, the util must still return an empty user rather than fail.
        RequestContextHolder.resetRequestAttributes();
        assertNull(ErpTokenUtil.getTokenUser().getClientId());
    }
}
