package com.torrirex.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for logging with correlation IDs and method names.
 * Provides methods to log messages with automatic enrichment of correlation ID, class name, and method name.
 */
public final class LoggingUtil {

    private final Logger logger;

    private LoggingUtil(Class<?> clazz) {
        this.logger = LoggerFactory.getLogger(clazz);
    }

    /**
     * Creates a new LoggingUtil instance for the given class.
     *
     * @param clazz the class to get logger for
     * @return a new LoggingUtil instance
     */
    public static LoggingUtil getLogger(Class<?> clazz) {
        return new LoggingUtil(clazz);
    }

    /**
     * Enriches the log message with correlation ID, class name, and method name.
     *
     * @param message the log message
     * @return enriched log message
     */
    private String enrichMessage(String message) {
        String correlationId = CorrelationIdHelper.getCorrelationId();
        String methodName = getCallerMethodName();
        // This is the class given to getLogger, which can differ from the class that owns the
        // calling method.
        String className = logger.getName();
        
        // The message goes in through %s unchanged, so its {} placeholders survive for SLF4J to
        // fill from args.
        return String.format("[correlationId=%s] [class=%s] [method=%s] %s",
                correlationId != null ? correlationId : "N/A", className, methodName, message);
    }

    /**
     * Gets the name of the calling method using stack trace introspection.
     *
     * @return the method name
     */
    private String getCallerMethodName() {
        // Frames run top-down: Thread.getStackTrace, then the LoggingUtil methods, then the
        // caller. The first frame outside both classes is the caller.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            if (!className.equals(LoggingUtil.class.getName()) 
                    && !className.equals(Thread.class.getName())) {
                return element.getMethodName();
            }
        }
        // Reached only if every frame belongs to Thread or LoggingUtil.
        return "unknown";
    }

    /**
     * Logs an INFO level message with correlation ID and method name.
     *
     * @param message the message to log
     * @param args arguments for message formatting
     */
    public void logInfo(String message, Object... args) {
        logger.info(enrichMessage(message), args);
    }

    /**
     * Logs a DEBUG level message with correlation ID and method name.
     *
     * @param message the message to log
     * @param args arguments for message formatting
     */
    public void logDebug(String message, Object... args) {
        // Enrichment, including the stack walk, runs even when DEBUG is disabled.
        logger.debug(enrichMessage(message), args);
    }

    /**
     * Logs an ERROR level message with correlation ID and method name.
     *
     * @param message the message to log
     * @param args arguments for message formatting
     */
    public void logError(String message, Object... args) {
        logger.error(enrichMessage(message), args);
    }

    /**
     * Logs a WARN level message with correlation ID and method name.
     *
     * @param message the message to log
     * @param args arguments for message formatting
     */
    public void logWarn(String message, Object... args) {
        logger.warn(enrichMessage(message), args);
    }

    /**
     * Logs an audit entry with structured format showing action/details.
     *
     * @param action the action performed
     * @param details the details about the action
     */
    public void logAudit(String action, String details) {
        // The {} placeholders pass through enrichment unchanged and are filled with action and
        // details.
        logger.info(enrichMessage("AUDIT | action={} | details={}"), action, details);
    }

    /**
     * Logs a structured INFO message with success details.
     *
     * @param successMessage the success message or description
     * @param arg the argument to include in the structured log
     */
    public void logInfoStructured(String successMessage, Object arg) {
        // This output is not enriched, so it has no correlation ID or method name. Values are
        // inserted as-is, without quote escaping.
        String structuredLog = String.format(
            "{\n  SuccessMessage: \"%s\",\n  Event: \"%s\"\n}",
            successMessage,
            arg
        );
        logger.info(structuredLog);
    }

    /**
     * Logs a structured ERROR message with failure and exception details.
     *
     * @param failureMessage the failure message or description
     * @param e the exception that occurred
     * @param arg the argument to include in the structured log
     */
    public void logErrorStructured(String failureMessage, Exception e, Object arg) {
        // e must not be null. The Stacktrace field holds e.toString(), the class name and message,
        // not the frames.
        String structuredLog = String.format(
            "{\n  FailureMessage: \"%s\",\n  ExceptionMessage: \"%s\",\n  Event: \"%s\",\n  Stacktrace: \"%s\"\n}",
            failureMessage,
            e.getMessage(),
            arg,
            e
        );
        logger.error(structuredLog);
    }
}
