// Stand-in for the Bukkit API, written from the plug-in's calls alone; not the real server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    /**
     * Returns the stack's own meta, so changes show without setItemMeta, unlike Bukkit, which
     * returns a copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    /** The YAML form: {==: ItemStack, type: COMPASS, amount: 1, damage: 0, name: '$bSpawn', lore: ['$8spawn']}. */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", "ItemStack");
        map.put("type", type.name());
        map.put("amount", amount);
        map.put("damage", damage);
        if (meta.getDisplayName() != null) {
            map.put("name", meta.getDisplayName());
        }
        if (meta.getLore() != null) {
            map.put("lore", meta.getLore());
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> map) {
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")),
                ((Number) map.getOrDefault("amount", 1)).intValue(), ((Number) map.getOrDefault("damage", 0)).shortValue());
        item.meta.setDisplayName((String) map.get("name"));
        if (map.get("lore") != null) {
            item.meta.setLore(new ArrayList<>((List<String>) map.get("lore")));
        }
        return item;
    }

    @Override
    public String toString() {
        // Prints the type, the display name and the lore, with null for unset ones, unlike
        // Bukkit's ItemStack{...} form.
        return type + " " + meta.getDisplayName() + " " + meta.getLore();
    }
}
