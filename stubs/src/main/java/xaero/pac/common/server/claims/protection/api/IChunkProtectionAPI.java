// Stand-in for Open Parties and Claims' claim protection: chunk claims that deny attacks on players in them.
package xaero.pac.common.server.claims.protection.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class IChunkProtectionAPI {
    private final Map<List<Integer>, UUID> owners = new HashMap<>();

    public void claim(UUID owner, int chunkX, int chunkZ) {
        owners.put(List.of(chunkX, chunkZ), owner);
    }

    public boolean onEntityInteraction(class_1297 interactingIndirect, class_1297 interacting, class_1297 target, class_1799 heldItem,
                                       class_1268 hand, boolean attack, boolean messages, boolean targetExceptions) {
        UUID owner = owners.get(List.of(target.chunkX, target.chunkZ));
        return attack && target instanceof class_3222 && owner != null && !owner.equals(interactingIndirect.method_5667());
    }
}
