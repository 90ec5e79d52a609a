package config;

/** Settings handed to a component when it is built. */
public class ConfigHolder {}
