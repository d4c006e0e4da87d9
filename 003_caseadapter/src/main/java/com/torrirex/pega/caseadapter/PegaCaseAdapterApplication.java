/*
 * Starts a Spring Boot application whose beans come from the adapter's own package and from the
 * connector, shared exception and shared HTTP packages. Once startup finishes, it prints the
 * active profiles and a few Pega endpoint settings to standard output. The injected Environment is
 * the only state it holds.
 */
package com.torrirex.pega.caseadapter;

import lombok.RequiredArgsConstructor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.event.EventListener;
import org.springframework.core.env.Environment;

/**
 * The explicit package list sets the component scan, so a bean in a package outside these four is
 * not registered.
 */
@SpringBootApplication
@ComponentScan(basePackages = {
        "com.torrirex.pega.caseadapter",
        "com.torrirex.pega.connector",
        "com.torrirex.commons.exception",
        "com.torrirex.commons.http"
})
@RequiredArgsConstructor
public class PegaCaseAdapterApplication {

    // Supplied through the constructor that Lombok generates for final fields.
    private final Environment environment;

    public static void main(String[] args) {
        SpringApplication.run(PegaCaseAdapterApplication.class, args);
    }

    // Runs once, after the context is refreshed and the application is ready.
    @EventListener(ApplicationReadyEvent.class)
    public void logStartupInfo() {
        // Print the effective configuration to stdout once the application is ready
        var profiles = environment.getActiveProfiles();
        // With no active profile this prints an empty list.
        System.out.println("[Case] Active profiles: " + String.join(",", profiles));
        // A key that is missing prints "<not-set>" instead of null.
        System.out.println("[Case] Config import: " + environment.getProperty("spring.config.import", "<not-set>"));
        System.out.println("[Case] external.pega.base-url: " + environment.getProperty("external.pega.base-url", "<not-set>"));
        System.out.println("[Case] endpoint.user-ft: " + environment.getProperty("external.pega.endpoints.user-ft", "<not-set>"));
        System.out.println("[Case] endpoint.user-opt: " + environment.getProperty("external.pega.endpoints.user-opt", "<not-set>"));
    }
}
