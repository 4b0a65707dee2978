package com.allavex.market.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One node of assets/area.json: province, city, county or street, with codes of 2, 4, 6 and 9
 * digits, each starting with its parent's code.
 */
public class AreaBean implements IPickerViewData {
    private String code;
    private String name;
    private List<AreaBean> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<AreaBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
