/*
 * Checks how a MiddlewareBaseDomainEntity subclass is mapped by three libraries: Hibernate
 * persistence against an in-memory H2 database, MyBatis-Plus table metadata, and Jackson date
 * handling. The Hibernate test runs three separate transactions in order: insert two rows, update
 * one, then read both back. Every read after the first transaction sees only what was committed to
 * the database.
 */
package jzt.erp.middleware.common.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.function.Consumer;

import javax.persistence.Entity;

import org.apache.ibatis.builder.MapperBuilderAssistant;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.Test;

class MiddlewareBaseDomainEntityTest {

    /**
     * A minimal concrete entity, so Hibernate and MyBatis-Plus have an annotated class to map. It
     * adds nothing to the inherited fields.
     */
    @Entity(name = "Item")
    public static class Item extends MiddlewareBaseDomainEntity {
    }

    /**
     * Each call opens a fresh session and commits at the end, so entities are detached between
     * calls. If work throws, commit is skipped and the session still closes.
     */
    private static void inTransaction(SessionFactory factory, Consumer<Session> work) {
        try (Session session = factory.openSession()) {
            session.beginTransaction();
            work.accept(session);
            session.getTransaction().commit();
        }
    }

    @Test
    void persistsThroughHibernate() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between sessions. create-drop
        // builds the schema when the factory is built and drops it when the factory closes.
        Configuration configuration = new Configuration()
                .setProperty(AvailableSettings.URL, "jdbc:h2:mem:job2;DB_CLOSE_DELAY=-1")
                .setProperty(AvailableSettings.HBM2DDL_AUTO, "create-drop")
                .addAnnotatedClass(Item.class);
        try (SessionFactory factory = configuration.buildSessionFactory()) {
            Item first = new Item();
            Item second = new Item();
            first.setFk(42L);
            inTransaction(factory, session -> {
                session.persist(first);
                session.persist(second);
            });
            // Keys are assigned during persist, so both must be positive and distinct once the
            // first transaction commits.
            assertTrue(first.getPk() > 0 && second.getPk() > 0);
            assertNotEquals(first.getPk(), second.getPk());

            first.setNote("changed");
            // update reattaches the detached entity. Its version goes from 1 after insert to 2
            // after this commit, while second stays at 1.
            inTransaction(factory, session -> session.update(first));
            assertEquals(2, first.getVersion());

            inTransaction(factory, session -> {
                Item back = session.get(Item.class, first.getPk());
                assertEquals("changed", back.getNote());
                assertNotNull(back.getCreateTime());
                // The 42 set before persisting does not come back; the stored foreign key reads as
                // 0.
                assertEquals(0L, back.getFk());
                assertEquals(1, session.get(Item.class, second.getPk()).getVersion());
                // Both rows must carry lineId 666, deleteFlag 0 and an empty branchId without the
                // test setting them, so the count is 2.
                assertEquals(2L, session.createQuery("select count(i) from Item i"
                        + " where i.lineId = 666 and i.deleteFlag = 0 and i.branchId = ''").getSingleResult());
            });
        }
    }

    @Test
    void mapsKeyAndVersionForMybatisPlus() {
        // Builds MyBatis-Plus metadata from the class annotations alone, with a fresh
        // configuration and no database.
        TableInfo info = TableInfoHelper.initTableInfo(new MapperBuilderAssistant(new MybatisConfiguration(), ""), Item.class);

        assertEquals("PK", info.getKeyColumn());
        assertEquals("version", info.getVersionFieldInfo().getProperty());
    }

    @Test
    void writesAndReadsDatesInGmt8() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        MiddlewareBaseDomainEntity entity = new MiddlewareBaseDomainEntity();
        entity.setCreateTime(new Date(0));

        // Epoch 0 is written in the +08:00 zone, so midnight UTC appears as 08:00 local time.
        assertTrue(mapper.writeValueAsString(entity).contains("\"createTime\":\"1970-01-01T08:00:00.000+08:00\""));
        MiddlewareBaseDomainEntity read = mapper.readValue("{\"createTime\":\"1970-01-01T08:00:00\"}",
                MiddlewareBaseDomainEntity.class);
        // A timestamp with no offset is read as GMT+8: 08:00 minus eight hours gives epoch 0.
        assertEquals(0L, read.getCreateTime().getTime());
    }
}
