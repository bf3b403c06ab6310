package com.ellebex.opentalk.core.crypto;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QueryBuilderTest {

    /** Every HTTP request is signed with the values in key order, so the server can check it. */
    @Test
    public void signsValuesInKeyOrderAndEncodesOnlyWhenAsked() {
        Map<String, String> p = new HashMap<>();
        p.put("userid", "7");
        p.put("companyid", "a b");
        p.put("", "skipped");
        assertEquals("A B7SIGN-KEY-PLACEHOLDER", QueryBuilder.buildQuery(p, false));
        assertEquals("A+B7SIGN-KEY-PLACEHOLDER", QueryBuilder.buildSignedQuery(p));
    }
}
