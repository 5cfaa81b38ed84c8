package com.ralvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HttpClientHolder;
import unnamed.HttpConfig;

@RunWith(RobolectricTestRunner.class)
public class HttpClientHolderTest {
    @Test
    public void aPerHostLimitBelowOneIsAnErrorAndKeepsTheConfig() {
        HttpConfig before = HttpClientHolder.clientConfig;
        Reply reply = new Reply();
        HttpClientHolder.updateClient(config -> new HttpConfig(0, null), reply);
        assertEquals("HTTP_CLIENT_ERROR", reply.error);
        assertSame(before, HttpClientHolder.clientConfig);
    }
}
