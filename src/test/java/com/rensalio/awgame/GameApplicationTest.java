/*
 * Robolectric test that boots the manifest's application and checks that it is a GameApplication,
 * that getInstance() returns that same object, its package name, and that onCreate created an API
 * object from the WeChat SDK package.
 */
package com.rensalio.awgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    @Test
    public void androidStartsGameApplicationFromTheManifest() {
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        assertSame(app, GameApplication.getInstance());
        assertEquals("com.rensalio.hwgame.ldw", app.getPackageName());
        assertEquals("com.tencent.mm.opensdk.openapi", app.getWxApi().getClass().getPackage().getName());
    }
}
