package com.torrirex.communication;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.listener.RecordInterceptor;
import org.springframework.kafka.test.EmbeddedKafkaKraftBroker;

/**
 * Example host for {@link KafkaConsumerUtil}: starts an embedded Kafka broker and a Spring context
 * with the listener, publishes each JSON event given as an argument to user-registered, waits
 * until the listener has handled them all, and stops.
 */
public final class WelcomeEmailExample {

    private static CountDownLatch handled = new CountDownLatch(0);

    private WelcomeEmailExample() {
    }

    /**
     * The part a host program plays: Spring Boot's Kafka auto-configuration and the listener.
     */
    @Configuration
    @EnableAutoConfiguration
    @Import(KafkaConsumerUtil.class)
    static class Host {

        /** Counts each record once the listener has handled it. */
        @Bean
        RecordInterceptor<Object, Object> handledCounter() {
            return new RecordInterceptor<>() {
                @Override
                public ConsumerRecord<Object, Object> intercept(ConsumerRecord<Object, Object> record, Consumer<Object, Object> consumer) {
                    return record;
                }

                @Override
                public void afterRecord(ConsumerRecord<Object, Object> record, Consumer<Object, Object> consumer) {
                    handled.countDown();
                }
            };
        }
    }

    public static void main(String[] events) throws Exception {
        handled = new CountDownLatch(events.length);
        EmbeddedKafkaKraftBroker broker = new EmbeddedKafkaKraftBroker(1, 1, "user-registered");
        broker.afterPropertiesSet();
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(Host.class)
                .web(WebApplicationType.NONE)
                .properties("spring.kafka.bootstrap-servers=" + broker.getBrokersAsString(),
                        "spring.kafka.consumer.auto-offset-reset=earliest")
                .run()) {
            KafkaTemplate<?, ?> template = context.getBean(KafkaTemplate.class);
            for (String event : events) {
                ((KafkaTemplate<String, String>) template).send("user-registered", event).get();
            }
            if (!handled.await(60, TimeUnit.SECONDS)) {
                System.err.println("[WelcomeEmailExample] Not every event was handled within 60 seconds");
            }
        } finally {
            broker.destroy();
        }
    }
}
