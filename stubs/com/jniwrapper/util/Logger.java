/*
 * Stand-in for the core native-call library: a small working replacement that logs through
 * java.util.logging.
 */
package com.jniwrapper.util;

/**
 * A logger named after a class.
 */
public class Logger
{
    private final java.util.logging.Logger logger;

    private Logger(java.util.logging.Logger logger)
    {
        this.logger = logger;
    }

    public static Logger getInstance(Class<?> type)
    {
        return new Logger(java.util.logging.Logger.getLogger(type.getName()));
    }

    public void debug(String message)
    {
        logger.fine(message);
    }
}
