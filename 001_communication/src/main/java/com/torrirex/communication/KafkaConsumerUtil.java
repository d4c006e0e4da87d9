/*
 * Reads messages from a Kafka topic, parses each as JSON into a registration event and prints its
 * email address; parse errors are printed, not rethrown.
 */
package com.torrirex.communication;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torrirex.commons.event.UserRegisteredEvent;

import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.stereotype.Component;

@Component
public class KafkaConsumerUtil {

    /**
     * One default mapper, never reconfigured, is reused for every message.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Listens to the user-registered topic and logs a welcome email notice for the user.
     */
    @KafkaListener(topics = "user-registered", groupId = "email-service")
    public void handleUserRegistered(String message) {
        // Catching every exception keeps failures from reaching the container's error handling, so
        // a bad message is only logged.
        try {
            UserRegisteredEvent event = objectMapper.readValue(message, UserRegisteredEvent.class);
            System.out.println("[KafkaConsumerUtil] Sending welcome email to: " + event.getEmail());
        } catch (Exception e) {
            System.err.println("[KafkaConsumerUtil] Failed to process user-registered event: " + e.getMessage());
        }
    }
}
