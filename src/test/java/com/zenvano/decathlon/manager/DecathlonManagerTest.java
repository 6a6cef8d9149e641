/*
 * Checks two things about DecathlonManager: that component scanning registers the decathlonManager
 * bean with session scope, and that countPlaces runs on a new instance without throwing.
 */
package com.zenvano.decathlon.manager;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.context.WebApplicationContext;

import static org.junit.Assert.assertEquals;

public class DecathlonManagerTest {

    /**
     * Scans the package as applicationContext.xml does; a singleton would share one upload between users.
     */
    @Test
    public void eachSessionHasItsOwnManager() {
        // Try-with-resources closes the context once the scope has been read.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.zenvano.decathlon")) {
            assertEquals(WebApplicationContext.SCOPE_SESSION,
                    context.getBeanFactory().getBeanDefinition("decathlonManager").getScope());
        }
    }

    @Test
    public void countPlacesHoldsTheMonitorItNotifies() {
        // There is no assertion, so the test fails only if countPlaces throws.
        new DecathlonManager().countPlaces();
    }
}
