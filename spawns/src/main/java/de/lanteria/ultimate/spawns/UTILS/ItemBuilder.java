/*
 * Builds an ItemStack of a given material and amount; setName fetches the meta, sets the display
 * name, writes the meta back and returns the builder, so calls chain before build hands out the
 * stack.
 */
package de.lanteria.ultimate.spawns.UTILS;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private ItemStack itemStack;

    public ItemBuilder(Material material, int amount) {
        this.itemStack = new ItemStack(material, amount);
    }

    public ItemBuilder setName(String name) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(name);
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemStack build() {
        return itemStack;
    }
}
