/*
 * Boots the Spring application and, once startup finishes, prints the active profiles and selected
 * Pega endpoint settings to standard output. The Environment arrives through the constructor, and
 * the ready listener reads it only after every property source has loaded.
 */
package com.torrirex.pega.soradapter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.event.EventListener;
import org.springframework.core.env.Environment;

/**
 * Scanning reaches past this package into the connector and shared exception and HTTP packages, so
 * beans declared there join this context.
 */
@SpringBootApplication
@ComponentScan(basePackages = {
        "com.torrirex.pega.soradapter",
        "com.torrirex.pega.connector",
        "com.torrirex.commons.exception",
        "com.torrirex.commons.http"
})
public class PegaSorAdapterApplication {

    private final Environment environment;

    public static void main(String[] args) {
        SpringApplication.run(PegaSorAdapterApplication.class, args);
    }

    public PegaSorAdapterApplication(Environment environment) {
        this.environment = environment;
    }

    @EventListener(ApplicationReadyEvent.class)
    public void logStartupInfo() {
        String[] profiles = environment.getActiveProfiles();
        System.out.println("[SoR] Active profiles: " + String.join(",", profiles));
        // Each lookup falls back to "<not-set>", so a missing key prints a visible marker instead
        // of null.
        System.out.println("[SoR] Config import: " + environment.getProperty("spring.config.import", "<not-set>"));
        System.out.println("[SoR] external.pega.base-url: " + environment.getProperty("external.pega.base-url", "<not-set>"));
        System.out.println("[SoR] endpoint.user-get-by-id: " + environment.getProperty("external.pega.endpoints.user-get-by-id", "<not-set>"));
        System.out.println("[SoR] endpoint.zone-profile: " + environment.getProperty("external.pega.endpoints.zone-profile", "<not-set>"));
    }
}
