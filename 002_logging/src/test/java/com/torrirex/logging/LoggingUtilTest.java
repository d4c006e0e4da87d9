package com.torrirex.logging;

import static org.assertj.core.api.Assertions.assertThat;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

class LoggingUtilTest {

    private final LoggingUtil logger = LoggingUtil.getLogger(LoggingUtilTest.class);
    private final ListAppender<ILoggingEvent> lines = new ListAppender<>();

    @BeforeEach
    void captureLines() {
        lines.start();
        ((Logger) LoggerFactory.getLogger(LoggingUtilTest.class)).addAppender(lines);
    }

    @AfterEach
    void release() {
        ((Logger) LoggerFactory.getLogger(LoggingUtilTest.class)).detachAppender(lines);
        MDC.clear();
    }

    private List<String> messages() {
        return lines.list.stream().map(ILoggingEvent::getFormattedMessage).toList();
    }

    @Test
    void aLineCarriesTheCorrelationIdTheClassAndTheCallingMethod() {
        MDC.put("correlationId", "corr-7");
        logger.logInfo("Saved {} of {}", 2, "U-1");
        MDC.clear();
        logger.logWarn("No id");

        assertThat(messages()).containsExactly(
                "[correlationId=corr-7] [class=com.torrirex.logging.LoggingUtilTest] "
                        + "[method=aLineCarriesTheCorrelationIdTheClassAndTheCallingMethod] Saved 2 of U-1",
                "[correlationId=N/A] [class=com.torrirex.logging.LoggingUtilTest] "
                        + "[method=aLineCarriesTheCorrelationIdTheClassAndTheCallingMethod] No id");
    }

    @Test
    void anAuditLineNamesTheActionAndItsDetails() {
        logger.logAudit("deregister", "userId=U-1");

        assertThat(lines.list.get(0).getLevel()).isEqualTo(Level.INFO);
        assertThat(messages().get(0)).endsWith("[method=anAuditLineNamesTheActionAndItsDetails] AUDIT | action=deregister | details=userId=U-1");
    }

    @Test
    void structuredLinesCarryTheirFields() {
        logger.logInfoStructured("User saved", "U-1");
        logger.logErrorStructured("User not saved", new IllegalStateException("Pega down"), "U-2");

        assertThat(messages()).containsExactly(
                "{\n  SuccessMessage: \"User saved\",\n  Event: \"U-1\"\n}",
                "{\n  FailureMessage: \"User not saved\",\n  ExceptionMessage: \"Pega down\",\n  Event: \"U-2\",\n"
                        + "  Stacktrace: \"java.lang.IllegalStateException: Pega down\"\n}");
        assertThat(lines.list.get(1).getLevel()).isEqualTo(Level.ERROR);
    }
}
