exports.id = 'ti.lorlelio';
