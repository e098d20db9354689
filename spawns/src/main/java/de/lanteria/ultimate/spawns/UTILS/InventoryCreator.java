/*
 * Builds a Bukkit inventory step by step. Chained setters and the line helpers record a title, a
 * slot count and a slot-to-item map, and create() turns that state into an Inventory. Slots named
 * in the map are filled first, and the filler item, if one is set, goes into every slot left over.
 * Two debug modes instead cover slots with glass panes labelled by slot index, so a layout can be
 * checked in game. The line helpers read the current size, so set the size before calling them.
 */
package de.lanteria.ultimate.spawns.UTILS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryCreator {
   private Player owner = null;
   private String title = "";
   /**
    * Slot count passed to Bukkit. The default of 9 is one row, and the line helpers and create()
    * walk slots 0 to Size - 1.
    */
   private int Size = 9;
   /**
    * 1 and 2 select the labelling modes in create(); every other value gives the normal output.
    */
   private int debug = 0;
   public static enum SIZE{
       SMALL, CHEST, DOUBLECHEST
   }
   private HashMap<Integer, ItemStack> items = new HashMap<>();
   /**
    * Goes into every slot the map leaves empty; null leaves those slots empty.
    */
   private ItemStack allFreeItem = null;
   /**
    * Stores the given map itself, so later setItem calls write into the caller's map and entries
    * added before this call are no longer used.
    */
   public InventoryCreator setItems(HashMap<Integer, ItemStack> items){
       this.items = items;
       return this;
   }
   public InventoryCreator setAllFree(ItemStack is){
       this.allFreeItem = is;
      return this;
   }
   public InventoryCreator setDebug(int state){
       this.debug = state;
      return this;
   }
   public InventoryCreator setTitle(String title){
       this.title = title;
      return this;
   }
   public InventoryCreator setSize(int size){
       this.Size = size;
       return this;
   }
   /**
    * Maps the named sizes to 9, 27 and 54 slots (one, three and six rows); a null argument leaves
    * the size unchanged.
    */
   public InventoryCreator setSize(SIZE size){
       if(size == SIZE.CHEST){
       this.Size = 27;
       }
       if(size == SIZE.DOUBLECHEST){
       this.Size = 54;
       }
       if(size == SIZE.SMALL){
       this.Size = 9;
       }
       return this;
   }

    /**
     * A later call for the same slot replaces the earlier item, since the map holds one item per
     * slot.
     */
    public InventoryCreator setItem(int i, ItemStack is) {
       this.items.put(i, is);
        return this;
    }
    /**
     * Fills one column by stepping 9 slots from start until Size is reached; with start 4 and Size
     * 27 that is slots 4, 13 and 22.
     */
    public InventoryCreator setVerticalLine(int start, ItemStack is){
       for (int i = start; i < Size; i = i + 9){
           setItem(i, is);
       }
       return this;

    }
    /**
     * Like the column fill above, but it stops at end inclusive, which is why end is raised by
     * one: start 1 and end 19 give slots 1, 10 and 19.
     */
    public InventoryCreator setVerticalLine(int start, int end, ItemStack is){
       end = end + 1;
        for (int i = start; i < end; i = i + 9){
            setItem(i, is);
        }
        return this;

    }
    public InventoryCreator setHorizontalLine(int line, ItemStack is){
       line = 9 * line;
       for (int i = 0; i < 9; i++){
           setItem(line + i, is);
       }
        return this;

    }
    public InventoryCreator setHorizontalLine(int line, int items, ItemStack is){
       line = 9 * line;
        for (int i = 0; i < items; i++){
            setItem(line + i, is);
        }
        return this;

    }

    public Inventory create() {
        try {
            Inventory inv = Bukkit.createInventory(owner, Size, title);
            // With nothing placed and debug at 0, the result is either empty or fully covered by
            // the filler.
            if(items == null || items.isEmpty()) {
                if (debug == 0) {
                    if(allFreeItem == null){
                        return inv;
                    }
                    for (int i = 0; i < Size; i++) {
                        inv.setItem(i, allFreeItem);
                    }
                    return inv;
                }
            }
            // Keeps the placed slot numbers so the later passes leave those slots alone.
            ArrayList<Integer> filledSlots = new ArrayList<>();
            assert items != null;
            for(Map.Entry<Integer, ItemStack> entry : items.entrySet()){
               int i = entry.getKey();
               ItemStack is = entry.getValue();
               inv.setItem(i, is);
               filledSlots.add(i);
            }
            // debug 1 labels every slot with its index, debug 2 only the slots left empty
            if(debug == 1){
                for(int i = 0; i < Size; i++){
                    // Marks the middle of a three-row inventory (13) or the two middle slots of a
                    // six-row inventory (22 and 31) with damage value 14 and the suffix ": Mitte".
                    if((i == 13 && Size == 27) || ((i == 22 || i == 31) && Size == 54)){
                        ItemStack is = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
                        ItemMeta im = is.getItemMeta();
                        im.setDisplayName(i + ": Mitte");
                        is.setItemMeta(im);
                        inv.setItem(i, is);
                    }else{
                        ItemStack is = new ItemStack(Material.STAINED_GLASS_PANE, 1);
                        ItemMeta im = is.getItemMeta();
                        im.setDisplayName(i + "");
                        is.setItemMeta(im);
                        inv.setItem(i, is);
                    }
                }
                // This mode also overwrites placed items and returns before the filler pass.
                return inv;
            }
            if(debug == 2){
                    for(int i = 0; i < Size; i++){
                        if(!filledSlots.contains(i)){
                        if((i == 13 && Size == 27) || ((i == 22 || i == 31) && Size == 54)){
                            ItemStack is = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
                        ItemMeta im = is.getItemMeta();
                        im.setDisplayName(i + ": Mitte");
                        is.setItemMeta(im);
                            inv.setItem(i, is);
                        }else{
                        ItemStack is = new ItemStack(Material.STAINED_GLASS_PANE, 1);
                        ItemMeta im = is.getItemMeta();
                        im.setDisplayName(i + "");
                        is.setItemMeta(im);
                            inv.setItem(i, is);
                        }
                    }
                    }
                // The filler is skipped in this mode as well.
                return inv;
            }
            if(allFreeItem == null){
                return inv;
            }
            // Normal mode: only slots missing from the map get the filler.
            for (int i = 0; i < Size; i++){
                if(!filledSlots.contains(i)){
                        inv.setItem(i, allFreeItem);
                }
            }

            return inv;
        }catch (Exception e){
            e.printStackTrace();
        return Bukkit.createInventory(owner, Size, title);
    }
    }

}
