package com.t3.lib.event;

/**
 * Base of the EventBus events: a type code and up to three payload objects.
 */
public class BaseEvent {

    public int type;
    public Object obj1;
    public Object obj2;
    public Object obj3;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this(type);
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this(type, obj1);
        this.obj2 = obj2;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3) {
        this(type, obj1, obj2);
        this.obj3 = obj3;
    }
}
