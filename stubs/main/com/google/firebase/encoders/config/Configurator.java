// Stand-in for Firebase encoders' Configurator: fills an EncoderConfig.
package com.google.firebase.encoders.config;

public interface Configurator {
    void configure(EncoderConfig<?> config);
}
