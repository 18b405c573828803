package com.briletia.car.driver.bdttslib.event;

/**
 * Kind of a spoken prompt: ORDER texts go to the priority queue of BDSpeechSynthesizer, every
 * other kind to the normal queue.
 */
public enum T3SpeechEvent {
    ORDER,
    OTHER
}
