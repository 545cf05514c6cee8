// Stand-in for the wotu framework's id generator, which can't be had: a new positive long on each call.
package com.jzt.wotu.data.jpa;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentifierGenerator;

public class IdGenerator implements IdentifierGenerator {

    private static final AtomicLong LAST = new AtomicLong();

    @Override
    public Serializable generate(SharedSessionContractImplementor session, Object object) {
        return LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }
}
