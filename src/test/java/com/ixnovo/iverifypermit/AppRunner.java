package com.ixnovo.iverifypermit;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stub.CctServer;

/**
 * Robolectric as the app's host: before the app exists it starts the server stand-in once, at a
 * free port, and points the settings cct.api and cct.uploads at it; the stand-in stays outside the
 * sandbox so that every test reaches the same one. It reports the VM as Dalvik, as Android does, so
 * that Retrofit hands its callbacks to the main looper.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (System.getProperties()) {
            if (System.getProperties().get(CctServer.class.getName()) == null) {
                try {
                    CctServer server = new CctServer(0);
                    System.getProperties().put(CctServer.class.getName(), server);
                    System.setProperty("cct.api", server.url());
                    System.setProperty("cct.uploads", server.url() + "uploads/");
                    System.setProperty("java.vm.name", "Dalvik");
                } catch (Exception e) {
                    throw new InitializationError(e);
                }
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("stub").build();
    }
}
