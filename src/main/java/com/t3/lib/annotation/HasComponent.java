package com.t3.lib.annotation;

/**
 * Gives access to a component used to inject dependencies.
 */
public interface HasComponent {
    <T> T getComponent();
}
