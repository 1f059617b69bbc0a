package com.syranex.pinguim.elements.components.ai;

import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.components.GameComponent;
import com.syranex.pinguim.elements.components.collisions.EnemyPlayerCollisionComponent;

/**
 * Atualizador do componente de classe "GameComponent" para os comportamentos do objeto do tipo jacaré
 */
public class AlligatorComponent implements GameComponent {
   
	// Contator para ações do tempo
	float time = 3;
	// Tempo para trocar de ações
	float switchTime = 3;
	// Constante com o tempo em que o player deve evitar o jacaré
	final float ATTACK_TIME = 0.3f;
	
	GameComponent enemyPlayerCollision;
	
	public AlligatorComponent() {
		enemyPlayerCollision = new EnemyPlayerCollisionComponent();
	}
	
	public AlligatorComponent(float initialTime, float switchTime) {
		enemyPlayerCollision = new EnemyPlayerCollisionComponent();
		this.switchTime = switchTime;
		time = initialTime;
	}
	
	@Override
	public void update(Stage world, GameObject object, float delta) {
		time -= delta;
		// The timer fires only after it drops below zero. Each switch resets it, so STAND lasts
		// ATTACK_TIME and CHARGING lasts switchTime.
		if(time < 0){
			if(object.state == State.STAND){
				time = switchTime;
				object.state = State.CHARGING;
			}else{
				time = ATTACK_TIME;
				// The player collision is checked only on the single frame when a charge ends, not
				// during the charge.
				enemyPlayerCollision.update(world, object, delta);
				object.state = State.STAND;
			}
		}
	}
}
