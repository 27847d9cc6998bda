package config;

/** Stand-in for the ads SDK's request builder settings; the stand-in ads read nothing from it. */
public class ConsentConfig {
    public ConsentConfig(int kind) {
    }
}
