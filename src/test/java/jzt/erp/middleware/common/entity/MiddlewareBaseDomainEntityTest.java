package jzt.erp.middleware.common.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

import javax.persistence.Entity;

import org.apache.ibatis.builder.MapperBuilderAssistant;
import org.junit.jupiter.api.Test;

class MiddlewareBaseDomainEntityTest {

    @Entity(name = "Item")
    public static class Item extends MiddlewareBaseDomainEntity {
    }

    @Test
    void mapsKeyAndVersionForMybatisPlus() {
        TableInfo info = TableInfoHelper.initTableInfo(new MapperBuilderAssistant(new MybatisConfiguration(), ""), Item.class);

        assertEquals("PK", info.getKeyColumn());
        assertEquals("version", info.getVersionFieldInfo().getProperty());
    }

    @Test
    void writesAndReadsDatesInGmt8() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        MiddlewareBaseDomainEntity entity = new MiddlewareBaseDomainEntity();
        entity.setCreateTime(new Date(0));

        assertTrue(mapper.writeValueAsString(entity).contains("\"createTime\":\"1970-01-01T08:00:00.000+08:00\""));
        MiddlewareBaseDomainEntity read = mapper.readValue("{\"createTime\":\"1970-01-01T08:00:00\"}",
                MiddlewareBaseDomainEntity.class);
        assertEquals(0L, read.getCreateTime().getTime());
    }
}
