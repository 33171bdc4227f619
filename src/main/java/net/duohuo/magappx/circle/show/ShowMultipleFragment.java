package net.duohuo.magappx.circle.show;

/**
 * The show list opened by the "showMultiplelist" key; it lists the same way as ShowFragment, from
 * the circleId argument.
 */
public class ShowMultipleFragment extends ShowFragment {
}
